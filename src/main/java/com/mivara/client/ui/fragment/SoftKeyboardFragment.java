/*
 * Hosts a face picker panel beside the soft keyboard and switches between the two. onViewCreated
 * splits the faces from FaceRepository into pages of ROW_COUNT by COLUMN_COUNT for a ViewPager
 * with a circle indicator. The pager is sized so each of the three rows is a sixth of the screen
 * width tall. The panel starts hidden; the show and hide methods go through setFacePanelShown,
 * which reports each change to the registered SoftKeyboardListener.
 */
package com.mivara.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.model.Face;
import com.mivara.client.ui.adapter.SoftKeyboardFaceAdapter;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardFragment extends Fragment {

    /**
     * Faces per page are COLUMN_COUNT * ROW_COUNT = 18, the value used literally in onViewCreated.
     */
    public static final int COLUMN_COUNT = 6;
    public static final int ROW_COUNT = 3;
    /**
     * Null until onViewCreated; isFacePanelShown and setFacePanelVisible need that to have run
     * first.
     */
    public LinearLayout faceLayout;
    private CirclePageIndicator indicator;
    private ViewPager pager;
    private SoftKeyboardListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_softkey_board, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        faceLayout = view.findViewById(R.id.face_layout);
        faceLayout.setVisibility(View.GONE);
        // Example: a 1080 px wide screen gives 180 px per row and a 540 px tall pager.
        int buttonHeight = DeyiApplication.screenWidth / COLUMN_COUNT;
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight * ROW_COUNT);
        pager = view.findViewById(R.id.pager);
        pager.setLayoutParams(pagerParams);
        indicator = view.findViewById(R.id.indicator);
        List<Face> faces = FaceRepository.getInstance().getFaces();
        // Full pages come first, then a partial one: 40 faces give 2 pages of 18 and a third page
        // of 4, while 36 faces give exactly 2 pages.
        int page = faces.size() / (ROW_COUNT * COLUMN_COUNT);
        List<List<Face>> faceList = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            int index = i * 18;
            faceList.add(CollectionUtils.subList(index, index + 18, faces));
        }
        if (faces.size() % 18 > 0) {
            faceList.add(CollectionUtils.subList(page * 18, faces.size(), faces));
        }
        // The host activity must be an AppCompatActivity for this cast.
        SoftKeyboardFaceAdapter adapter = new SoftKeyboardFaceAdapter(((AppCompatActivity) getActivity()), faceList);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);

    }

    private void showFacePanelDelayed() {
        showFacePanel();
    }

    public void hideFaceAndKeyboard(View editText) {
        hideFacePanel();
        hideKeyboard(editText);

    }

    public void hideFacePanel() {
        setFacePanelShown(false);
    }

    public void hideKeyboard(View editText) {
        // Needs the fragment attached, since getActivity supplies the system service.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public boolean isFacePanelShown() {
        return faceLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike setFacePanelShown, this changes visibility without resizing or notifying the
     * listener.
     */
    public void setFacePanelVisible(boolean visible) {
        faceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    public void showFacePanel() {
        setFacePanelShown(true);
    }

    public void setFacePanelShown(boolean shown) {
        if (faceLayout != null) {
            if (shown) {
                // With a navigation bar the panel is resized to a third of the screen height plus
                // 170 px; otherwise it keeps its current size.
                if (AppUtils.hasNavigationBar(getActivity())) {
                    FrameLayout.LayoutParams faceLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeyiApplication.screenHeight / 3 + 170);
                    faceLayout.setLayoutParams(faceLayoutParams);
                }
                faceLayout.setVisibility(View.VISIBLE);
            } else {
                faceLayout.setVisibility(View.GONE);
            }
            // The listener hears of every call while the panel exists, even if the visibility did
            // not change.
            if (listener != null) {
                listener.onFacePanelToggle(shown);
            }
        }
    }

    public void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void switchToFacePanel(View editText) {
        // Toggles the two. An open panel closes and the keyboard opens; otherwise the keyboard
        // hides now and the panel opens 200 ms later, posted on the edit text.
        if (isFacePanelShown()) {
            hideFacePanel();
            showKeyboard(editText);
        } else {
            editText.postDelayed(() -> showFacePanelDelayed(), 200);
            hideKeyboard(editText);
        }
    }

    public interface SoftKeyboardListener {
        /**
         * Called when the face panel is shown or hidden.
         *
         * @param isShown Whether the face panel is now visible.
         */
        void onFacePanelToggle(boolean isShown);
    }
}
