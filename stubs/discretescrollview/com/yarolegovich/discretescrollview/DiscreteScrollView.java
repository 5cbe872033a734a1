/*
 * Snapping, scaling and current-item reports all run off RecyclerView's own scroll callbacks and a
 * stock LinearLayoutManager with a LinearSnapHelper. getCurrentItem stays NO_POSITION until the
 * view first settles or lays out a requested position.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscreteScrollView of the discrete-scrollview library, which no registry serves: a
 * horizontal RecyclerView that centres and snaps one item, scales the items by their distance from the
 * centre and tells its listeners which item is current. Only the members that the app calls.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private boolean slideOnFling;
    private int slideOnFlingThreshold;
    private int transitionTimeMillis = 300;
    private int current = NO_POSITION;
    private int pending = NO_POSITION;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper() {
        @Override
        public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
            int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            // A slow fling, or any fling when slideOnFling is off, moves one item at most. For
            // example, from current 3 a snap target of 7 becomes 4.
            if (target == NO_POSITION || current == NO_POSITION || slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold) {
                return target;
            }
            return current + Integer.signum(target - current);
        }

        @Override
        protected RecyclerView.SmoothScroller createScroller(LayoutManager layoutManager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                    action.update(distance[0], distance[1], transitionTimeMillis, mDecelerateInterpolator);
                }
            };
        }
    };

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    /** Below this fling velocity the view moves one item only. */
    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void scrollToPosition(int position) {
        pending = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // scrollToPosition centres its item only on the first layout that contains it, through a
        // posted scrollBy.
        final View view = pending == NO_POSITION ? null : getLayoutManager().findViewByPosition(pending);
        if (view != null) {
            pending = NO_POSITION;
            post(new Runnable() {
                @Override
                public void run() {
                    scrollBy((view.getLeft() + view.getRight() - getWidth()) / 2, 0);
                    transformItems();
                    notifyCurrentItem();
                }
            });
        }
    }

    private void transformItems() {
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = (child.getLeft() + child.getRight() - getWidth()) / 2f / Math.max(1, child.getWidth());
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
        }
    }

    private void notifyCurrentItem() {
        View view = snapHelper.findSnapView(getLayoutManager());
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position != NO_POSITION && position != current) {
            current = position;
            for (OnItemChangedListener listener : listeners) {
                listener.onCurrentItemChanged(getChildViewHolder(view), position);
            }
        }
    }

    public interface OnItemChangedListener {
        void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }
}
