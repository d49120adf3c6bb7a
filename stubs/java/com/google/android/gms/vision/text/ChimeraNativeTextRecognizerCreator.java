// Stand-in for the text recognizer engine of Play services Vision, which is a native module delivered by Google Play
// services and can't run here. The served library (TextRecognizer, Detector, TextBlock, CameraSource) runs as it is
// and loads this class as a module bundled with the app (see the ModuleDescriptor beside it). Instead of reading
// the camera frame's pixels, the engine answers every frame with the text blocks of the scene the camera is pointed
// at (setScene): one block per string, one line per "\n".
package com.google.android.gms.vision.text;

import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.vision.zzaa;
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.internal.vision.zzw;
import com.google.android.gms.internal.vision.zzy;
import java.util.ArrayList;
import java.util.List;

public class ChimeraNativeTextRecognizerCreator extends Binder implements zzaa {
    private static volatile String[] scene = new String[0];

    /** What the camera sees from now on: the text blocks of each frame. */
    public static void setScene(String... blocks) { scene = blocks.clone(); }

    public ChimeraNativeTextRecognizerCreator() {
        attachInterface(this, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    @Override public IBinder asBinder() { return this; }

    @Override public zzy zza(IObjectWrapper context, zzah options) { return new Engine(); }

    /** The recognizer: one line result per line of each block, numbered by block and line as the native engine does. */
    static final class Engine extends Binder implements zzy {
        Engine() { attachInterface(this, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer"); }

        @Override public IBinder asBinder() { return this; }

        @Override public zzac[] zza(IObjectWrapper frame, zzp metadata, zzae options) {
            String[] blocks = scene;
            List<zzac> lines = new ArrayList<>();
            int top = 0;
            for (int b = 0; b < blocks.length; b++) {
                String[] text = blocks[b].split("\n");
                for (int l = 0; l < text.length; l++, top += 40) {
                    zzw box = new zzw(0, top, metadata.width, 40, 0f);
                    lines.add(new zzac(new zzaj[0], box, box, box, text[l], 1f, "und", 0, false, b, l));
                }
            }
            return lines.toArray(new zzac[0]);
        }

        @Override public void zzq() {}
    }
}
