/*
 * Feeds each touch of the RecyclerView to a GestureDetector, and when the detector reports a
 * single tap, finds the row under the touch point and passes it with its adapter position to the
 * listener. onInterceptTouchEvent always returns false, so the listener never takes over the
 * gesture and its other two callbacks stay empty.
 */
package com.lorrelio.com.borriana.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on the rows of a RecyclerView, with the row view and its adapter position.
 * Touches still reach the rows, so scrolling and row widgets keep working.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        boolean singleTap = gestureDetector.onTouchEvent(event);
        if (singleTap && listener != null) {
            // A tap between rows or on padding finds no child and is ignored.
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
                // A row without a current adapter position yields NO_POSITION and is not reported.
                int position = recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, position);
                }
            }
        }
        // Returning false on every event leaves the gesture with the RecyclerView and its rows.
        return false;
    }

    /**
     * RecyclerView calls this only after an intercept returns true, which never happens here.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
