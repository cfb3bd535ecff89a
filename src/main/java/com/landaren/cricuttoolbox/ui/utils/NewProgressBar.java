package com.landaren.cricuttoolbox.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.landaren.cricuttoolbox.databinding.LayoutprogressBinding;

/**
 * A modal progress dialog on the layoutprogress layout: spinning until a progress value arrives,
 * then showing the percentage.
 */
public class NewProgressBar {

    private final Dialog dialog;
    private final LayoutprogressBinding binding;

    public NewProgressBar(Context context) {
        binding = LayoutprogressBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        show("");
    }

    public void show(String text) {
        binding.text.setText(text);
        binding.text.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        binding.progress.setIndeterminate(true);
        dialog.show();
    }

    public int getProgress() {
        return binding.progress.getProgress();
    }

    /**
     * A percentage from 0 to 100.
     */
    public void setProgress(int progress) {
        binding.progress.setIndeterminate(false);
        binding.progress.setProgress(progress);
        binding.text.setText(progress + "%");
        binding.text.setVisibility(View.VISIBLE);
    }

    /**
     * Shows "Done" with a full circle for a second, then closes.
     */
    public void showSuccess() {
        setProgress(100);
        binding.text.setText("Done");
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 1000);
    }

    public void dismiss() {
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            // The window's activity is already gone
        }
    }
}
