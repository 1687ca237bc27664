/*
 * Stand-in for the material library's Snackbar (an AAR): a bar with the text and an action button
 * at the bottom of the view's frame; the action runs its listener and takes the bar away.
 */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final FrameLayout frame;
    private final LinearLayout bar;

    private Snackbar(View view, CharSequence text) {
        while (!(view instanceof FrameLayout)) {
            view = (View) view.getParent();
        }
        frame = (FrameLayout) view;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The duration is ignored, so the bar stays until its action is tapped; the material Snackbar
     * hides itself after LENGTH_SHORT or LENGTH_LONG.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    /**
     * Material hides the action for empty text or a null listener; this stub always adds the
     * button.
     */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(text);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                frame.removeView(bar);
            }
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
