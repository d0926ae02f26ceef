package com.as.boysphotoeditor.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.as.boysphotoeditor.Activity.SecondActivity;
import com.as.boysphotoeditor.R;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BeardAdapter extends RecyclerView.Adapter<BeardAdapter.ViewHolder> {

    private Context context;
    /**
     * Refers to the process-wide ImageLoader singleton, the same instance GoogalsAdapter
     * configures.
     */
    private ImageLoader imageLoader;

    public BeardAdapter(Context c) {
        context = c;

        imageLoader = ImageLoader.getInstance();
        // ImageLoader keeps the first configuration it is given and ignores later init calls, so
        // whichever adapter is built first decides these settings. They cap decoded images at 480
        // by 800 for both caches, use 3 loader threads served in FIFO order, an LRU memory cache
        // of 2 * 1024 * 1024 = 2,097,152 bytes, and a disk cache of 50 * 1024 * 1024 = 52,428,800
        // bytes holding at most 100 files.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build());
    }

    /**
     * 61 resource ids; index p holds beard(p + 1), so position 0 shows beard1 and position 60
     * shows beard61. getItemCount returns this length.
     */
    Integer[] menu = new Integer[]{
            R.drawable.beard1, R.drawable.beard2, R.drawable.beard3,
                R.drawable.beard4,R.drawable.beard5,R.drawable.beard6,
                R.drawable.beard7,R.drawable.beard8,R.drawable.beard9,
                R.drawable.beard10,R.drawable.beard11,R.drawable.beard12,
            R.drawable.beard13,R.drawable.beard14,R.drawable.beard15,
                R.drawable.beard16,R.drawable.beard17,R.drawable.beard18,
                R.drawable.beard19,R.drawable.beard20,R.drawable.beard21,
                R.drawable.beard22,R.drawable.beard23,R.drawable.beard24,
                R.drawable.beard25,R.drawable.beard26,R.drawable.beard27,
                R.drawable.beard28,R.drawable.beard29,R.drawable.beard30,
                R.drawable.beard31,R.drawable.beard32,R.drawable.beard33,
                R.drawable.beard34,R.drawable.beard35,R.drawable.beard36,
                R.drawable.beard37,R.drawable.beard38,R.drawable.beard39,
                R.drawable.beard40,R.drawable.beard41,R.drawable.beard42,
                R.drawable.beard43,R.drawable.beard44,R.drawable.beard45,
                R.drawable.beard46,R.drawable.beard47,R.drawable.beard48,
                R.drawable.beard49,R.drawable.beard50,R.drawable.beard51,
            R.drawable.beard52,R.drawable.beard53,R.drawable.beard54,
                R.drawable.beard55,R.drawable.beard56,R.drawable.beard57,
                R.drawable.beard58,R.drawable.beard59,R.drawable.beard60,
            R.drawable.beard61
    };

    @Override
    public BeardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu, parent, false);
        return new BeardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BeardAdapter.ViewHolder holder, int position) {

        // The URI is the scheme plus the numeric resource id, which the loader resolves to the
        // drawable; the listener's callbacks are empty, so start, failure and completion change
        // nothing beyond what the loader itself shows.
        imageLoader.displayImage("drawable://"+menu[position], holder.image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return menu.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the resource id itself, not a bitmap; getPosition reads the holder's
                    // current position, so a tap maps to the same menu entry the row displays.
                    SecondActivity.addStickerView(menu[getPosition()]);
                }
            });
        }
    }
}
