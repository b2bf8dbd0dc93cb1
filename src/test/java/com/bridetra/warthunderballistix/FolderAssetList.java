package com.bridetra.warthunderballistix;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.util.TreeSet;

/**
 * A fix to the host, not to the app: Robolectric's binary AssetManager lists every file below a
 * folder with its path ("Germany/onTanks.txt"), where Android lists the folder's own entries
 * ("Germany"), sorted. Registered in robolectric.properties, it lists as Android does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class FolderAssetList extends ShadowArscAssetManager14 {
    @RealObject
    private AssetManager assets;

    @Implementation
    protected String[] list(String path) throws IOException {
        TreeSet<String> entries = new TreeSet<>();
        for (String entry : reflector(AssetManagerReflector.class, assets).list(path)) {
            int slash = entry.indexOf('/');
            entries.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return entries.toArray(new String[0]);
    }

    @ForType(AssetManager.class)
    interface AssetManagerReflector {
        @Direct
        String[] list(String path) throws IOException;
    }
}
