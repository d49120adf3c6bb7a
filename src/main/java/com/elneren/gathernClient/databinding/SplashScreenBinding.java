/*
 * Gives typed access to the splash screen layout: a root ConstraintLayout, a Lottie animation view
 * and a video view. inflate inflates R.layout.splash_screen and hands the result to bind. bind
 * looks up each child by id in order and either builds the binding or throws with the resource
 * name of the first missing view.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.gathernClient.R;

public final class SplashScreenBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.videoView = videoView;
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View view) {
        int id;
        // id always holds the view being looked up, so whichever lookup fails, the thrown message
        // names that view.
        missingId:
        {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
            if (animationView != null) {
                id = R.id.videoView;
                VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                if (videoView != null) {
                    // The cast assumes the view passed in is the layout's ConstraintLayout root.
                    return new SplashScreenBinding((ConstraintLayout) view, animationView, videoView);
                }
            } else {
                // Jumps straight to the error; a missing video view reaches the same code by
                // leaving the block without a break.
                break missingId;
            }
        }
        String missingId;
        // getResourceName turns the numeric id into its resource name, so the message is readable.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent only so layout params are resolved, with attachToRoot false; attaching
        // is done by the explicit addView, which needs a non-null root.
        View view = inflater.inflate(R.layout.splash_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
