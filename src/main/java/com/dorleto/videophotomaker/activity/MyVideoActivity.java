/*
 * Shows the saved videos from one fixed folder in a vertical list, with a header back button that
 * closes the screen. The views come from ButterKnife binding in onCreate, so every field access
 * follows the bind call.
 */
package com.dorleto.videophotomaker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.adapter.MyVideoAdapter;

import java.io.File;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class MyVideoActivity extends BaseActivity {

    @BindView(R.id.text_action_bar_title_common)
    TextView textTitleBar;
    @BindView(R.id.recycler_list_video_saved)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_root_btn_back)
    LinearLayout rootBack;

    private MyVideoAdapter mSampleAdapter;

    /**
     * Starts this screen from any Context with a plain explicit intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);

        ButterKnife.bind(this);
        textTitleBar.setText(R.string.text_my_video);

        // A scale-touch tap on the back area finishes the activity directly, with no confirmation.
        UtilLib.getInstance().setOnCustomTouchViewScale(rootBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                finish();
            }
        });

        final File mFile = new File("mnt/sdcard/VideoPhotoMaker/VideoPhotoMaker");
        // When the folder is missing, it is created and the screen closes at once. The list
        // appears only on a later visit, once the folder exists.
        if(!mFile.exists()){
            mFile.mkdirs();
            finish();
        }else {
            // The adapter gets the same path string that was just checked. It receives no File
            // object.
            mSampleAdapter = new MyVideoAdapter(MyVideoActivity.this, "mnt/sdcard/VideoPhotoMaker/VideoPhotoMaker");
            mRecyclerView.setAdapter(mSampleAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyVideoActivity.this));
        }
    }

    /**
     * Adds nothing to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
