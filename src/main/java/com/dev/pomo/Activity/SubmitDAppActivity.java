package com.dev.pomo.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dev.pomo.R;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.ActionClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.MultiClickListener;
import app.clicks.SecondaryClickListener;
import app.util.LoadingDialog;

/**
 * Three-step form to request a dApp listing: step 0 name, url, telegram and description, step 1
 * an image, step 2 the price. Submitting uploads the image and writes a DAppRequest entry.
 */
public class SubmitDAppActivity extends AppCompatActivity {
    /**
     * The form step on screen, 0 to 2.
     */
    public int step = 0;
    public TextInputLayout nameLayout, urlLayout, telegramLayout, descLayout, priceLayout;
    public View photoLayout, previewLayout;
    public Button prevButton, submitButton;
    public ImageView backImage, previewImage;
    /**
     * Step indicators: the first two turn green as their step is passed, the third shows the
     * outcome of the submission.
     */
    public ImageView iconImage, submitStepIcon, indicatorThree;
    /**
     * Null until an image has been chosen; the upload on submit uses this Uri.
     */
    public Uri imageUri;
    public final LoadingDialog loadingDialog = LoadingDialog.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_dapp);

        backImage = findViewById(R.id.backImg);
        nameLayout = findViewById(R.id.dAppNameEt);
        urlLayout = findViewById(R.id.dAppUrlEt);
        telegramLayout = findViewById(R.id.dAppTelegramEt);
        descLayout = findViewById(R.id.dAppDescriptionEt);
        priceLayout = findViewById(R.id.dAppPriceEt);
        photoLayout = findViewById(R.id.dAppPhotoLy);
        previewLayout = findViewById(R.id.dAppPreviewLy);
        previewImage = findViewById(R.id.dAppPreviewImg);
        prevButton = findViewById(R.id.prevBtn);
        submitButton = findViewById(R.id.submitBtn);
        iconImage = findViewById(R.id.stepOneImg);
        submitStepIcon = findViewById(R.id.stepTwoImg);
        indicatorThree = findViewById(R.id.stepThreeImg);

        // Each control has its own listener kind; the kind number selects the action in the shared
        // listener class.
        backImage.setOnClickListener(new MultiClickListener(this, 2));
        prevButton.setOnClickListener(new ClickActionHandler(this, 1));
        submitButton.setOnClickListener(new ActionClickListener(this, 2));
        photoLayout.setOnClickListener(new SecondaryClickListener(this, 0));
    }

    /**
     * Request code 1 is the image chooser opened by SecondaryClickListener kind 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or an empty result keeps the previous image and preview.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            // Glide loads the image off the main thread and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(imageUri).into(previewImage);
        }
    }
}
