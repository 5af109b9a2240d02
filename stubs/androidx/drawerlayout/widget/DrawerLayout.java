/*
 * Stand-in for AndroidX's DrawerLayout, which no reachable registry serves: a small working
 * replacement with the members the app calls, under the names it calls them. Children with a
 * layout_gravity are drawers; a drawer starts hidden, opening shows it over the content with a
 * shadow beside it, and closing hides it.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    private Drawable shadow;
    private int shadowGravity;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (gravity(getChildAt(i)) != LayoutParams.UNSPECIFIED_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private static int gravity(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity;
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }

    /** Opens the drawer over the content. */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Sets the shadow drawn along the open edge of the drawers with the given gravity. */
    public void setDrawerShadow(int drawable, int gravity) {
        shadow = getContext().getDrawable(drawable);
        shadowGravity = gravity;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; shadow != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && gravity(child) == shadowGravity) {
                shadow.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + shadow.getIntrinsicWidth(), child.getBottom());
                shadow.draw(canvas);
            }
        }
    }
}
