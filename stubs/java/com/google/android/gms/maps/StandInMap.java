/*
 * Serves as a GoogleMap delegate built from dynamic proxies: create wraps a proxy whose calls land
 * in invoke, which keeps the camera, the map type, the zoom limits, the markers and the listeners.
 * Camera updates carry a wrapped CameraOp from CameraFactory, which apply computes and clamps to
 * the zoom limits. Every camera change is stored at once, and its listener events are posted to
 * the main looper afterwards. Markers are MarkerState proxies that the app changes through its
 * Marker objects.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the map renderer of the served play-services-maps 17.0.0, used by the app's
 * MyMapView when Google Play services is absent (the served MapView then shows no map and never
 * calls back). It is the GoogleMap's delegate: it keeps the markers (position, icon, tag), the
 * camera (target, zoom) and the map type, and calls the listeners the app sets (camera move and
 * idle, marker click, animation callbacks) on the main thread, the way the real map does. Nothing
 * is drawn. The camera and bitmap-descriptor factories are given stand-ins too. Method names
 * below are those of the 17.0.0 interfaces (some are obfuscated there: zze/zzk tag, zzg icon).
 */
public final class StandInMap implements InvocationHandler {

    private static final Map<GoogleMap, StandInMap> MAPS = new WeakHashMap<>();
    private static final float DEFAULT_ZOOM = 10f;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Per setter name: the listener interface and the listener given to it. */
    private final Map<String, Object[]> listeners = new HashMap<>();
    private final List<MarkerState> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM, 0, 0);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private int widthPx;
    private int heightPx;
    private int markerCount;

    private StandInMap() {}

    /** A new map over a stand-in delegate; the view size is used by newLatLngBounds. */
    public static GoogleMap create(int widthPx, int heightPx) {
        initFactories();
        StandInMap state = new StandInMap();
        state.widthPx = widthPx > 0 ? widthPx : 1080;
        state.heightPx = heightPx > 0 ? heightPx : 1920;
        GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, state));
        MAPS.put(map, state);
        return map;
    }

    /** The stand-in behind a map made by create, or null. */
    public static StandInMap of(GoogleMap map) {
        return MAPS.get(map);
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (MarkerState m : markers) list.add(new Marker(m.delegate));
        return list;
    }

    /** A tap on the marker: the marker-click listener runs; unless it consumes the tap, the camera centres on it. */
    public void click(Marker marker) {
        for (MarkerState m : markers) {
            if (new Marker(m.delegate).equals(marker)) {
                Object consumed = fire("setOnMarkerClickListener", "zza", m.delegate);
                // The real map also opens the marker's info window when the tap is not consumed,
                // but here only the camera moves.
                if (!Boolean.TRUE.equals(consumed)) moveTo(new CameraPosition(m.position, camera.zoom, 0, 0), true);
                return;
            }
        }
    }

    private static synchronized void initFactories() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, new CameraFactory()));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, (p, method, args) ->
            method.getName().equals("asBinder") ? null : ObjectWrapper.wrap(args == null ? method.getName() : args[0])));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Defaults for what the stand-in does not model: false, 0, null, or an inert delegate. */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type.isInterface()) return proxy(type, (p, m, a) -> m.getName().equals("asBinder") ? null : defaultValue(m.getReturnType()));
        return null;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "getCameraPosition": return camera;
            case "getMinZoomLevel": return minZoom;
            case "getMaxZoomLevel": return maxZoom;
            case "setMinZoomPreference": minZoom = (Float) args[0]; return null;
            case "setMaxZoomPreference": maxZoom = (Float) args[0]; return null;
            case "getMapType": return mapType;
            case "setMapType": mapType = (Integer) args[0]; return null;
            // This always reports success without reading the style; the real map returns false
            // for a style it cannot parse.
            case "setMapStyle": return true;
            case "moveCamera":
                moveTo(apply(args[0]), true);
                return null;
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The camera lands on the target at once, while the real map moves over the
                // animation's duration. onFinish is only posted afterwards.
                moveTo(apply(args[0]), true);
                Object callback = args[args.length - 1];
                if (args.length > 1 && callback != null) {
                    Class<?> type = method.getParameterTypes()[args.length - 1];
                    main.post(() -> call(type, callback, "onFinish"));
                }
                return null;
            case "addMarker":
                MarkerState marker = new MarkerState((MarkerOptions) args[0], "m" + (markerCount++));
                markers.add(marker);
                return marker.delegate;
            case "clear": markers.clear(); return null;
            case "asBinder": return null;
            default:
                if (name.startsWith("setOn") && args != null && args.length == 1) {
                    listeners.put(name, new Object[]{method.getParameterTypes()[0], args[0]});
                    return null;
                }
                // Unmodelled setters such as setMyLocationEnabled or setTrafficEnabled are
                // dropped, and their getters give false, unlike the real map, which reports the
                // value that was set.
                return defaultValue(method.getReturnType());
        }
    }

    private CameraPosition apply(Object update) {
        CameraOp op = ObjectWrapper.unwrap((IObjectWrapper) update);
        CameraPosition next = op.apply(camera, widthPx, heightPx);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        return new CameraPosition(next.target, zoom, next.tilt, next.bearing);
    }

    private void moveTo(CameraPosition position, boolean byApp) {
        camera = position;
        main.post(() -> {
            fire("setOnCameraMoveStartedListener", "onCameraMoveStarted", byApp ? 3 : 1);
            fire("setOnCameraMoveListener", "onCameraMove");
            fire("setOnCameraChangeListener", "onCameraChange", camera);
            fire("setOnCameraIdleListener", "onCameraIdle");
        });
    }

    private Object fire(String setter, String method, Object... args) {
        Object[] listener = listeners.get(setter);
        return listener == null || listener[1] == null ? null : call((Class<?>) listener[0], listener[1], method, args);
    }

    private static Object call(Class<?> type, Object target, String method, Object... args) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        return null;
    }

    /** What a CameraUpdate carries: a change of the camera, given the view size in pixels. */
    private interface CameraOp {
        CameraPosition apply(CameraPosition from, int widthPx, int heightPx);
    }

    private static final class CameraFactory implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            CameraOp op;
            switch (method.getName()) {
                case "zoomIn": op = (c, w, h) -> at(c.target, c.zoom + 1); break;
                case "zoomOut": op = (c, w, h) -> at(c.target, c.zoom - 1); break;
                case "zoomTo": op = (c, w, h) -> at(c.target, (Float) a[0]); break;
                case "zoomBy":
                case "zoomByWithFocus": op = (c, w, h) -> at(c.target, c.zoom + (Float) a[0]); break;
                case "scrollBy": op = (c, w, h) -> {
                    double degreesPerPx = 360d / (256d * Math.pow(2, c.zoom));
                    return at(new LatLng(c.target.latitude - (Float) a[1] * degreesPerPx,
                        c.target.longitude + (Float) a[0] * degreesPerPx), c.zoom);
                }; break;
                case "newCameraPosition": op = (c, w, h) -> (CameraPosition) a[0]; break;
                case "newLatLng": op = (c, w, h) -> at((LatLng) a[0], c.zoom); break;
                case "newLatLngZoom": op = (c, w, h) -> at((LatLng) a[0], (Float) a[1]); break;
                case "newLatLngBounds": op = (c, w, h) -> fit((LatLngBounds) a[0], w, h, (Integer) a[1]); break;
                case "newLatLngBoundsWithSize": op = (c, w, h) -> fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
                default: return null;
            }
            return ObjectWrapper.wrap(op);
        }

        private static CameraPosition at(LatLng target, float zoom) {
            return new CameraPosition(target, zoom, 0, 0);
        }

        /** The highest zoom (Web Mercator, 256 px tiles) at which the bounds fit the view less the padding. */
        private static CameraPosition fit(LatLngBounds bounds, int widthPx, int heightPx, int padding) {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360;
            double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
            double w = Math.max(1, widthPx - 2 * padding), h = Math.max(1, heightPx - 2 * padding);
            double zoomW = lngSpan <= 0 ? 21 : log2(w * 360d / (256d * lngSpan));
            double zoomH = latSpan <= 0 ? 21 : log2(h * 2 * Math.PI / (256d * latSpan));
            return at(bounds.getCenter(), (float) Math.min(zoomW, zoomH));
        }

        private static double mercatorY(double latitude) {
            double s = Math.sin(Math.toRadians(latitude));
            return 0.5 * Math.log((1 + s) / (1 - s));
        }

        private static double log2(double x) {
            return Math.log(x) / Math.log(2);
        }
    }

    /** One marker: its options, changed through the Marker the app holds. */
    private final class MarkerState implements InvocationHandler {
        final String id;
        final com.google.android.gms.internal.maps.zzt delegate;
        LatLng position;
        Object icon;
        Object tag;
        String title;
        String snippet;
        boolean visible;
        float zIndex;
        float alpha;
        float rotation;

        MarkerState(MarkerOptions options, String id) {
            this.id = id;
            this.position = options.getPosition();
            this.icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb());
            this.title = options.getTitle();
            this.snippet = options.getSnippet();
            this.visible = options.isVisible();
            this.zIndex = options.getZIndex();
            this.alpha = options.getAlpha();
            this.rotation = options.getRotation();
            this.delegate = proxy(com.google.android.gms.internal.maps.zzt.class, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            switch (method.getName()) {
                case "remove": markers.remove(this); return null;
                case "getId": return id;
                case "setPosition": position = (LatLng) a[0]; return null;
                case "getPosition": return position;
                case "setTitle": title = (String) a[0]; return null;
                case "getTitle": return title;
                case "setSnippet": snippet = (String) a[0]; return null;
                case "getSnippet": return snippet;
                case "setVisible": visible = (Boolean) a[0]; return null;
                case "isVisible": return visible;
                case "setZIndex": zIndex = (Float) a[0]; return null;
                case "getZIndex": return zIndex;
                case "setAlpha": alpha = (Float) a[0]; return null;
                case "getAlpha": return alpha;
                case "setRotation": rotation = (Float) a[0]; return null;
                case "getRotation": return rotation;
                case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zze": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzk": return ObjectWrapper.wrap(tag);
                case "zzj": return a == null ? id.hashCode() : (Object) (a[0] == proxy);
                case "asBinder": return null;
                default: return defaultValue(method.getReturnType());
            }
        }
    }
}
