/*
 * Lists a folder's .mp4 files once, in the constructor, sorted newest first, and shows each as a
 * thumbnail with its file name. The list does not follow later changes to the folder; seeing them
 * needs a new adapter. Tapping a row opens the saved screen for that file's path.
 */
package com.dorleto.videophotomaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.activity.VideoSavedActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The .mp4 videos of a folder, newest first; a tap opens the saved screen for one.
 */
public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final File[] mVideos;

    public MyVideoAdapter(Context context, String folder) {
        mContext = context;
        // Keeps only plain files whose names end in .mp4, in any letter case; folders and other
        // files are skipped.
        File[] videos = new File(folder).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().endsWith(".mp4");
            }
        });
        // listFiles gives null when the folder is absent or can't be read, and that becomes an
        // empty list.
        mVideos = videos == null ? new File[0] : videos;
        Arrays.sort(mVideos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int newer = Long.compare(b.lastModified(), a.lastModified());
                // Files with the same time fall back to name order, so they sort the same way on
                // every run.
                return newer != 0 ? newer : a.getName().compareTo(b.getName());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File video = mVideos[position];
        // Glide makes the thumbnail from the video file's path.
        Glide.with(mContext).load(video.getPath()).into((ImageView) holder.itemView.findViewById(R.id.image_thumb_item));
        ((TextView) holder.itemView.findViewById(R.id.text_name_item)).setText(video.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoSavedActivity.class);
                // No BACK_HOME extra is sent here, unlike the editor's Save.
                intent.putExtra("VIDEO_URL", video.getPath());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideos.length;
    }
}
