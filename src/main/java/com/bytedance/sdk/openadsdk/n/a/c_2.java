/*
 * Specializes the parent type for one view: the constructor passes a fixed 1000 upward and sorts
 * the view by area, and the overridden check sorts it again if that failed, then hands the view
 * and its size flag to f_2.a.
 */
package com.bytedance.sdk.openadsdk.n.a;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q_2;

public class c_2 extends b_2 {

    /**
     * Stays -1 while the size is unknown, as with a null view or a zero width or height; c()
     * retries sizing until d becomes 0 or 1.
     */
    private int d = -1;

    public c_2(Integer key, View view, q_2 adModel, int type) {
        super(key, view, adModel, 1000, type);
        b(view);
    }

    // views covering at least 242500 px² count as large (1), smaller ones as 0
    private void b(View view) {
        if (view == null) return;
        
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            d = (width * height >= 242500) ? 1 : 0;
        }
    }

    @Override
    protected void b(int visiblePercent) {
    }

    @Override
    protected boolean c() {
        if (this.a != null && this.a.get() != null) {
            View view = this.a.get();
            if (d == -1) {
                b(view);
            }
            return f_2.a(view, d == 1);
        }
        return false;
    }

    @Override
    protected void d() {
        super.d();
    }

    @Override
    public int f() {
        return 100;
    }
}
