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

public class GoogalsAdapter extends RecyclerView.Adapter<GoogalsAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the process-wide ImageLoader singleton, shared with BeardAdapter.
     */
    private ImageLoader imageLoader;

    public GoogalsAdapter(Context c) {
        context = c;

        imageLoader = ImageLoader.getInstance();
        // Only the first init of the singleton takes effect and later calls are ignored, so these
        // settings apply only if this adapter is created before BeardAdapter. Both caches decode
        // images at no more than 480 by 800; 3 threads take tasks in FIFO order; the LRU memory
        // cache holds 2 * 1024 * 1024 = 2,097,152 bytes; the disk cache allows 50 * 1024 * 1024 =
        // 52,428,800 bytes across at most 100 files.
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
     * 61 resource ids; index p holds gogals(p + 1), so position 0 is gogals1 and position 60 is
     * gogals61. Adding an id here adds a row, since getItemCount reads this length.
     */
    Integer[] menu = new Integer[]{
            R.drawable.gogals1, R.drawable.gogals2, R.drawable.gogals3,
                R.drawable.gogals4,R.drawable.gogals5,R.drawable.gogals6,
                R.drawable.gogals7,R.drawable.gogals8,R.drawable.gogals9,
                R.drawable.gogals10,R.drawable.gogals11,R.drawable.gogals12,
            R.drawable.gogals13,R.drawable.gogals14,R.drawable.gogals15,
                R.drawable.gogals16,R.drawable.gogals17,R.drawable.gogals18,
                R.drawable.gogals19,R.drawable.gogals20,R.drawable.gogals21,
                R.drawable.gogals22,R.drawable.gogals23,R.drawable.gogals24,
                R.drawable.gogals25,R.drawable.gogals26,R.drawable.gogals27,
                R.drawable.gogals28,R.drawable.gogals29,R.drawable.gogals30,
                R.drawable.gogals31,R.drawable.gogals32,R.drawable.gogals33,
                R.drawable.gogals34,R.drawable.gogals35,R.drawable.gogals36,
                R.drawable.gogals37,R.drawable.gogals38,R.drawable.gogals39,
                R.drawable.gogals40,R.drawable.gogals41,R.drawable.gogals42,
                R.drawable.gogals43,R.drawable.gogals44,R.drawable.gogals45,
                R.drawable.gogals46,R.drawable.gogals47,R.drawable.gogals48,
                R.drawable.gogals49,R.drawable.gogals50,R.drawable.gogals51,
            R.drawable.gogals52,R.drawable.gogals53,R.drawable.gogals54,
                R.drawable.gogals55,R.drawable.gogals56,R.drawable.gogals57,
                R.drawable.gogals58,R.drawable.gogals59,R.drawable.gogals60,
            R.drawable.gogals61
    };

    @Override
    public GoogalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu, parent, false);
        return new GoogalsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoogalsAdapter.ViewHolder holder, int position) {

        // Builds the URI from the scheme and the numeric resource id, which the loader turns into
        // the drawable; every listener callback is empty, so loading events add nothing to the
        // loader's own display.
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

                    // Passes the resource id rather than a bitmap; getPosition gives the holder's
                    // current position, so the tap sends the same entry the row is showing.
                    SecondActivity.addStickerView(menu[getPosition()]);
                }
            });
        }
    }
}
