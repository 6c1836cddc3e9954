/*
 * Sizes Glide's disk cache, memory cache and bitmap pool from two public fields when Glide builds
 * its singleton, and turns off module lookup in the manifest.
 */
package cyretec.utils.ImageLoader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

public class GlideModelConfig extends AppGlideModule {

    /**
     * 157,286,400 bytes, the limit of a cache kept in the app's internal cache directory.
     */
    public int diskSize = 1024 * 1024 * 150;//disk缓存,150M，可以根据应用可用空间适当更改
    /**
     * With a 256 MiB heap limit this gives 32 MiB; the same figure sizes both the memory cache and
     * the bitmap pool, so together they may take a quarter of the heap.
     */
    public int memorySize = (int) Runtime.getRuntime().maxMemory() / 8;//内存缓存,使用八分之一最大可用内存


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));//设置disk缓存大小
        builder.setMemoryCache(new LruResourceCache(memorySize));//设置内存缓存大小
        builder.setBitmapPool(new LruBitmapPool(memorySize));
    }

    @Override
    public boolean isManifestParsingEnabled() {//禁止解析AndroidManifest.xml文件
        return false;
    }
}
