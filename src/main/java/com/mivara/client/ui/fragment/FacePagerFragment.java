/*
 * Shows one given list of faces as a six-column grid. newInstance stores the list in the arguments
 * under "faceList", and onViewCreated reads it back and binds it to a FaceGridItemAdapter.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.Face;
import com.mivara.client.ui.adapter.FaceGridItemAdapter;

import java.io.Serializable;
import java.util.List;

public class FacePagerFragment extends Fragment {
    private FaceGridItemAdapter adapter;

    public static FacePagerFragment newInstance(List<Face> faces) {
        FacePagerFragment fragment = new FacePagerFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed list's class to implement Serializable, as ArrayList does;
        // any other list throws ClassCastException here.
        bundle.putSerializable("faceList", (Serializable) faces);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_horizontal_recycleview,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSellingView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        // Reads the key that newInstance wrote; the result is cast back to a list of Face without
        // a type check.
        List<Face> faceList = (List<Face>) getArguments().getSerializable("faceList");
        adapter = new FaceGridItemAdapter(getActivity(), faceList);
        recyclerView.setAdapter(adapter);
    }
}
