// Stand-in (see com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator): declares the text
// recognizer engine as a module bundled with the app, so the served Play services Vision loads it from here.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.vision.dynamite.ocr;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.vision.dynamite.ocr";
    public static final int MODULE_VERSION = 1;
}
