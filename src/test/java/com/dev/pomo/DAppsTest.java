/*
 * Drives the dApps tab of the main screen and the dApp submission form. The host MainActivity
 * comes from NewsTest.openMain and is kept as a controller, so the @After method can pause and
 * stop it; tabs are switched through the static bottom navigation, and the fragment is looked up
 * after idling. Lists are measured and laid out at 480x800 by hand so that rows exist to click.
 * The submission test walks the form in its order: text fields, then an image returned as an
 * activity result, then the goal. It then checks the map read back for "DAppRequest" and the
 * confirmation dialog.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Activity.WebViewActivity;
import com.dev.pomo.Class.DAppsItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.main.DAppDetailAdapter;
import app.main.DAppsAdapter;
import app.ui.DAppsFragment;

public class DAppsTest extends AppTestBase {
    /**
     * Stays null in tests that build only the form, so stopHost then does nothing.
     */
    private ActivityController<MainActivity> host;

    /** Stops the screen, as leaving it does, so that the slider's timer does not outlive the test. */
    @After
    public void stopHost() {
        // pause() comes before stop() to follow the lifecycle order.
        if (host != null) host.pause().stop();
    }

    private MainActivity openMain() {
        host = NewsTest.openMain();
        return host.get();
    }

    private static DAppsFragment openTab(MainActivity main) {
        // Selecting item2 replaces the container's fragment, and idle(0) lets that transaction
        // commit before findFragmentById looks for it.
        MainActivity.bottomNavigation.setSelectedItemId(R.id.item2);
        idle(0);
        return (DAppsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> names(List<DAppsItem> items) {
        List<String> names = new ArrayList<>();
        for (DAppsItem item : items) names.add(item.getName());
        return names;
    }

    /**
     * EXACTLY specs give the list a real 480x800 size, and without this layout pass the holder
     * lookup below returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void appsAreSplitByTheirFlagAndTheSliderIsFilled() {
        DAppsFragment tab = openTab(openMain());

        // The four apps in the starting data split two and two, with PomoSwap and PomoFarm in the
        // popular grid and BscScan and PomoNFT in the detailed list.
        assertEquals(Arrays.asList("PomoSwap", "PomoFarm"),
                names(((DAppsAdapter) tab.popularRecycler.getAdapter()).items));
        // Five spans make a five-column grid, so the two popular apps fill part of one row.
        assertEquals(5, ((GridLayoutManager) tab.popularRecycler.getLayoutManager()).getSpanCount());
        assertEquals(2, ((DAppDetailAdapter) tab.appsRecycler.getAdapter()).getItemCount());
        assertEquals(Arrays.asList("BscScan", "PomoNFT"), names(tab.appItems));
        assertEquals(View.GONE, tab.popularProgress.getVisibility());
        assertEquals(View.GONE, tab.appsProgress.getVisibility());

        // sliderUrls is zero-based, so index 1 is the second of the three slides; each slide gets
        // one page and one dot.
        assertEquals("https://pomo.example/slider/2.png", tab.sliderUrls.get(1));
        assertEquals(3, tab.slider.getAdapter().getCount());
        assertEquals(3, tab.dotsLayout.getChildCount());
    }

    @Test
    public void privacyDialogOnFirstOpenOnlyThenTheWebViewShowsTheLink() {
        MainActivity main = openMain();
        DAppsFragment tab = openTab(main);
        // The same row view is clicked several times below, so it is laid out once here.
        View swap = row(tab.popularRecycler, 0);

        // The first click shows the privacy dialog, and cancel closes it without starting any
        // screen.
        swap.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The dialog appears again after a cancel, and its next button opens the web view with the
        // app's link and name.
        swap.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nextBtn).performClick();
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("https://pomo.example/apps/swap", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("PomoSwap", web.titleText.getText().toString());
        web.reloadImage.performClick();
        // One reload click gives exactly one reload on the WebView's shadow.
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        web.backImage.performClick();
        assertTrue(web.isFinishing());

        // reset() clears the recorded dialogs, so assertNull proves the third click made no new
        // dialog.
        ShadowDialog.reset();
        swap.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // next() already took the first recorded start, so this reads the one made by the third
        // click.
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A long click only starts an animation on the row, and getAnimation is non-null while one
        // is set.
        swap.performLongClick();
        assertNotNull(swap.getAnimation());
    }

    @Test
    public void aSubmissionWithAnImageLeavesADAppRequest() {
        MainActivity main = openMain();
        // The submit card shows the same next/cancel dialog first, and next leads to the form.
        openTab(main).submitCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nextBtn).performClick();
        SubmitDAppActivity form = next(main, SubmitDAppActivity.class);

        form.nameLayout.getEditText().setText("MoonSwap");
        form.urlLayout.getEditText().setText("https://moon.example");
        form.telegramLayout.getEditText().setText("@moonswap");
        form.descLayout.getEditText().setText("Swap on the moon");
        // With all four text fields filled, this submit moves the form past step zero.
        form.submitButton.performClick();

        // The photo area starts an activity for a result; the test registers three bytes for a
        // content URI and returns that URI as RESULT_OK, so the form has an image.
        form.photoLayout.performClick();
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(form.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(image));
        // With an image chosen, this submit passes step one.
        form.submitButton.performClick();

        // The goal is entered only at the last step, and idle(0) lets the pending work finish
        // before anything is read back.
        form.priceLayout.getEditText().setText("500");
        form.submitButton.performClick();
        idle(0);

        Map<?, ?> requests = (Map<?, ?>) y9.i_2.a().b().k("DAppRequest").get().getResult().d();
        // The test does not know the key the request was stored under, so it takes the only value.
        Map<?, ?> request = (Map<?, ?>) requests.values().iterator().next();
        assertEquals("MoonSwap", request.get("dAppName"));
        assertEquals("https://moon.example", request.get("dAppUrl"));
        assertEquals("@moonswap", request.get("telegramName"));
        assertEquals("Swap on the moon", request.get("dAppDescription"));
        // The goal is stored as the text entered, "500", not as a number.
        assertEquals("500", request.get("dAppGoal"));
        // The expected URL is obtained for a path ending in the app name entered above, MoonSwap.
        assertEquals(qc.b_2.c().e().e("dAppRequestImages/MoonSwap").getDownloadUrl().getResult().toString(),
                request.get("imageUrl"));

        AlertDialog received = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.dapp_submit_received), shadowOf(received).getTitle().toString());
        // The confirmation's positive button closes the form once the looper runs.
        received.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEmptyFieldStopsStepZeroAndNoImageStopsStepOne() {
        // The form is built on its own without the main screen, so host stays null.
        SubmitDAppActivity form = Robolectric.buildActivity(SubmitDAppActivity.class).setup().get();
        form.nameLayout.getEditText().setText("MoonSwap");
        form.urlLayout.getEditText().setText("https://moon.example");
        form.descLayout.getEditText().setText("Swap on the moon");
        // Only the telegram field is empty, so submit stays on step 0, and only that field gets
        // the empty error.
        form.submitButton.performClick();
        assertEquals(0, form.step);
        assertEquals(form.getString(R.string.empty), form.telegramLayout.getError().toString());
        assertNull(form.nameLayout.getError());

        form.telegramLayout.getEditText().setText("@moonswap");
        // The first click passes step 0; the second, with no image chosen, stays on step 1 and
        // shows a toast.
        form.submitButton.performClick();
        form.submitButton.performClick();
        assertEquals(1, form.step);
        assertEquals(form.getString(R.string.select_img), ShadowToast.getTextOfLatestToast());
    }
}
