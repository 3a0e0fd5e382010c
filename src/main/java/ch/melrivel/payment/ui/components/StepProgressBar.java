/*
 * Shows a "name current/max" label above a bar whose horizontal scale animates from the last shown
 * fraction to the new one. ButterKnife binds the views in the constructor. setStepName and
 * setMaxSteps only store values, so setCurrentStep must follow them to update the display.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.melrivel.payment.R;

/**
 * Progress bar component
 */

public class StepProgressBar extends LinearLayout {
    @BindView(R.id.pageNumber)
    TextView pageNumber;

    @BindView(R.id.progressView)
    View progressView;

    private int maxSteps = 1;
    private int currentStep = 0;
    private float previousProgress = 0;

    private String stepName = "";

    private boolean isInflated = false;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.step_progress_bar, this);
        ButterKnife.bind(this);
        isInflated = true;
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        isInflated = true;
        // Reapplies the stored step once inflation completes.
        setCurrentStep(currentStep);
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setMaxSteps(int maxSteps) {
        this.maxSteps = maxSteps;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        if (!isInflated) {
            return;
        }

        pageNumber.setText(stepName + " " + this.currentStep + "/" + maxSteps);

        // Step 2 of 4 gives 0.5, the fraction of its width the bar fills.
        float newProgress = (float) this.currentStep / (float) maxSteps;

        // No pivot is given, so the bar scales from its left edge. previousProgress is updated at
        // once, so the next call starts from this target even if the animation is cut short.
        Animation anim = new ScaleAnimation(previousProgress, newProgress, 1.0f, 1.0f);
        previousProgress = newProgress;

        anim.setDuration(600);
        // Keeps the bar at its final scale after the 600 ms animation ends.
        anim.setFillAfter(true);
        anim.setFillEnabled(true);

        progressView.startAnimation(anim);
    }

}
