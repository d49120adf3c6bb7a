// Stand-in for the Google Play services maps module (the renderer behind play-services-maps, which
// Play services loads as com.google.android.gms.maps.internal.CreatorImpl and which does not exist
// without Play services). The served play-services-maps classes (MapView, GoogleMap, Marker,
// CameraUpdateFactory, BitmapDescriptorFactory...) run unchanged on top of it. A plain map: it keeps
// the camera (target, zoom, min/max zoom preference), map type, style and markers (position, icon,
// anchor, tag, visibility), projects them with Web Mercator on a view that draws the marker icons,
// pans on a drag and hits markers on a tap, and calls the app's map-ready, camera-move-started,
// camera-move, camera-idle, marker-click and map-click listeners as the real map does (animations
// finish after their duration on the main looper). No tiles, no network.
// install() makes the served MapsInitializer / MapView use it instead of asking for Play services.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class CreatorImpl {
    private CreatorImpl() {}

    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    /** Hands the stand-in module to the served library (the field Play services would fill). Idempotent. */
    public static synchronized void install() {
        try {
            for (Field f : zzbz.class.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == zze.class) {
                    f.setAccessible(true);
                    if (f.get(null) == null) f.set(null, creator());
                }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    interface Impl { Object call(String name, Object[] a) throws Exception; }

    /** The value a method returns when Impl has no answer. */
    private static final Object NONE = new Object();

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Impl impl) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName() + "@stand-in";
                }
            }
            Object r = "asBinder".equals(m.getName()) ? null : impl.call(m.getName(), args);
            if (r != NONE && (r != null || !m.getReturnType().isPrimitive())) return r;
            Class<?> t = m.getReturnType();
            if (t == boolean.class) return false;
            if (t == int.class) return 0;
            if (t == float.class) return 0f;
            if (t == long.class) return 0L;
            if (t == double.class) return 0d;
            return null;
        });
    }

    static zze creator() {
        return proxy(zze.class, (n, a) -> {
            if (n.equals("zza") && a.length == 2 && a[1] instanceof GoogleMapOptions)
                return new MapState((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]), (GoogleMapOptions) a[1]).viewDelegate();
            if (n.equals("zze")) return cameraUpdates();
            if (n.equals("zzf")) return proxy(com.google.android.gms.internal.maps.zze.class, (m, b) ->
                    ObjectWrapper.wrap(b.length == 0 ? "default" : b[0])); // the icon source, read when drawn
            return NONE;
        });
    }

    /** A camera update: a new position computed from the map's current one (and its size). */
    interface Move { CameraPosition apply(MapState map); }

    static ICameraUpdateFactoryDelegate cameraUpdates() {
        return proxy(ICameraUpdateFactoryDelegate.class, (n, a) -> {
            Move m;
            switch (n) {
                case "zoomIn": m = s -> s.at(s.target, s.zoom + 1); break;
                case "zoomOut": m = s -> s.at(s.target, s.zoom - 1); break;
                case "zoomTo": m = s -> s.at(s.target, (Float) a[0]); break;
                case "zoomBy": case "zoomByWithFocus": m = s -> s.at(s.target, s.zoom + (Float) a[0]); break;
                case "scrollBy": m = s -> s.at(s.fromScreen(s.width() / 2f + (Float) a[0], s.height() / 2f + (Float) a[1]), s.zoom); break;
                case "newCameraPosition": m = s -> s.at(((CameraPosition) a[0]).target, ((CameraPosition) a[0]).zoom); break;
                case "newLatLng": m = s -> s.at((LatLng) a[0], s.zoom); break;
                case "newLatLngZoom": m = s -> s.at((LatLng) a[0], (Float) a[1]); break;
                case "newLatLngBounds": m = s -> s.fit((LatLngBounds) a[0], s.width(), s.height(), (Integer) a[1]); break;
                case "newLatLngBoundsWithSize": m = s -> s.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
                default: return NONE;
            }
            return ObjectWrapper.wrap(m);
        });
    }

    /** One map: camera, markers and listeners, shown by a Surface view. */
    static final class MapState {
        final Context context;
        final Handler main = new Handler(Looper.getMainLooper());
        final Surface surface;
        final IGoogleMapDelegate map;
        final List<MarkerState> markers = new ArrayList<>();
        LatLng target = new LatLng(0, 0);
        float zoom = MIN_ZOOM, minPref = MIN_ZOOM, maxPref = MAX_ZOOM;
        int mapType = GoogleMap.MAP_TYPE_NORMAL, nextId;
        Object style;
        zzn idle; zzr move; zzt moveStarted; zzp moveCanceled; zzar markerClick; zzaj mapClick;
        Runnable pendingAnimation;

        MapState(Context context, GoogleMapOptions options) {
            this.context = context;
            if (options != null && options.getCamera() != null) { target = options.getCamera().target; zoom = options.getCamera().zoom; }
            if (options != null && options.getMapType() != -1) mapType = options.getMapType();
            surface = new Surface(context, this);
            map = proxy(IGoogleMapDelegate.class, this::onMap);
        }

        IMapViewDelegate viewDelegate() {
            return proxy(IMapViewDelegate.class, (n, a) -> {
                switch (n) {
                    case "getMap": return map;
                    case "getView": return ObjectWrapper.wrap(surface);
                    case "getMapAsync":
                        zzap cb = (zzap) a[0];
                        main.post(() -> { try { cb.zza(map); } catch (android.os.RemoteException e) { throw new IllegalStateException(e); } });
                        return null;
                    default: return NONE;
                }
            });
        }

        int width() { return surface.getWidth(); }
        int height() { return surface.getHeight(); }
        CameraPosition camera() { return new CameraPosition(target, zoom, 0f, 0f); }

        CameraPosition at(LatLng t, float z) {
            return new CameraPosition(t, Math.max(minPref, Math.min(maxPref, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z)))), 0f, 0f);
        }

        // Web Mercator: the world is 256dp wide at zoom 0 and doubles with every zoom level.
        double world(float z) { return 256 * context.getResources().getDisplayMetrics().density * Math.pow(2, z); }
        static double x(LatLng p) { return (p.longitude + 180) / 360; }
        static double y(LatLng p) {
            double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        Point toScreen(LatLng p) {
            double w = world(zoom);
            return new Point((int) Math.round((x(p) - x(target)) * w + width() / 2.0), (int) Math.round((y(p) - y(target)) * w + height() / 2.0));
        }

        LatLng fromScreen(float sx, float sy) {
            double w = world(zoom), mx = x(target) + (sx - width() / 2.0) / w, my = y(target) + (sy - height() / 2.0) / w;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
            return new LatLng(lat, mx * 360 - 180);
        }

        /** The camera that shows the bounds inside the given size less padding (the real map refuses a 0 size). */
        CameraPosition fit(LatLngBounds b, int w, int h, int padding) {
            if (w <= 0 || h <= 0) throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            double dx = Math.abs(x(b.northeast) - x(b.southwest)), dy = Math.abs(y(b.southwest) - y(b.northeast));
            double fx = dx == 0 ? Double.MAX_VALUE : Math.max(1, w - 2 * padding) / dx, fy = dy == 0 ? Double.MAX_VALUE : Math.max(1, h - 2 * padding) / dy;
            double scale = Math.min(fx, fy);
            float z = scale == Double.MAX_VALUE ? MAX_ZOOM : (float) (Math.log(scale / world(0)) / Math.log(2));
            double cy = (y(b.northeast) + y(b.southwest)) / 2;
            LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy)))), b.getCenter().longitude);
            return at(center, z);
        }

        /** The camera is there at once; its listeners hear of it on the main looper, as from the real map. */
        void moveTo(CameraPosition p) {
            target = p.target;
            zoom = p.zoom;
            surface.invalidate();
            main.post(() -> {
                call(() -> { if (moveStarted != null) moveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION); });
                call(() -> { if (move != null) move.onCameraMove(); });
                idle();
            });
        }

        void idle() { call(() -> { if (idle != null) idle.onCameraIdle(); }); }

        void cancelAnimation() {
            if (pendingAnimation == null) return;
            main.removeCallbacks(pendingAnimation);
            pendingAnimation.run();
        }

        /** Runs the move when the duration has passed: moved, then the callback's onFinish, then idle. */
        void animate(Move m, int durationMs, zzc cb) {
            cancelAnimation();
            CameraPosition p = m.apply(this);
            call(() -> { if (moveStarted != null) moveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION); });
            boolean[] done = new boolean[1];
            pendingAnimation = () -> {
                if (done[0]) return;
                done[0] = true;
                pendingAnimation = null;
                target = p.target;
                zoom = p.zoom;
                surface.invalidate();
                call(() -> { if (move != null) move.onCameraMove(); });
                call(() -> { if (cb != null) cb.onFinish(); });
                idle();
            };
            main.postDelayed(pendingAnimation, Math.max(0, durationMs));
        }

        interface Call { void run() throws android.os.RemoteException; }
        static void call(Call c) { try { c.run(); } catch (android.os.RemoteException e) { throw new IllegalStateException(e); } }

        Object onMap(String n, Object[] a) {
            switch (n) {
                case "getCameraPosition": return camera();
                case "getMaxZoomLevel": return MAX_ZOOM;
                case "getMinZoomLevel": return MIN_ZOOM;
                case "moveCamera":
                    cancelAnimation();
                    moveTo(((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(this));
                    return null;
                case "animateCamera": animate((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0]), 300, null); return null;
                case "animateCameraWithCallback": animate((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0]), 300, (zzc) a[1]); return null;
                case "animateCameraWithDurationAndCallback": animate((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0]), (Integer) a[1], (zzc) a[2]); return null;
                case "stopAnimation":
                    if (pendingAnimation != null) {
                        main.removeCallbacks(pendingAnimation);
                        pendingAnimation = null;
                        call(() -> { if (moveCanceled != null) moveCanceled.onCameraMoveCanceled(); });
                        idle();
                    }
                    return null;
                case "addMarker": {
                    MarkerState m = new MarkerState(this, "m" + nextId++, (MarkerOptions) a[0]);
                    markers.add(m);
                    surface.invalidate();
                    return m.delegate;
                }
                case "clear": markers.clear(); surface.invalidate(); return null;
                case "getMapType": return mapType;
                case "setMapType": mapType = (Integer) a[0]; surface.invalidate(); return null;
                case "setMapStyle": style = a[0]; return true;
                case "setMinZoomPreference": minPref = (Float) a[0]; if (maxPref < minPref) maxPref = minPref; return null;
                case "setMaxZoomPreference": maxPref = (Float) a[0]; if (minPref > maxPref) minPref = maxPref; return null;
                case "resetMinMaxZoomPreference": minPref = MIN_ZOOM; maxPref = MAX_ZOOM; return null;
                case "setOnCameraIdleListener": idle = (zzn) a[0]; return null;
                case "setOnCameraMoveListener": move = (zzr) a[0]; return null;
                case "setOnCameraMoveStartedListener": moveStarted = (zzt) a[0]; return null;
                case "setOnCameraMoveCanceledListener": moveCanceled = (zzp) a[0]; return null;
                case "setOnMarkerClickListener": markerClick = (zzar) a[0]; return null;
                case "setOnMapClickListener": mapClick = (zzaj) a[0]; return null;
                case "getProjection": return proxy(IProjectionDelegate.class, (m, b) -> {
                    switch (m) {
                        case "toScreenLocation": return ObjectWrapper.wrap(toScreen((LatLng) b[0]));
                        case "fromScreenLocation": { Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) b[0]); return fromScreen(p.x, p.y); }
                        case "getVisibleRegion": {
                            LatLng nl = fromScreen(0, height()), nr = fromScreen(width(), height()), fl = fromScreen(0, 0), fr = fromScreen(width(), 0);
                            return new VisibleRegion(nl, nr, fl, fr, new LatLngBounds(nl, fr));
                        }
                        default: return NONE;
                    }
                });
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (m, b) -> m.startsWith("is") ? true : NONE);
                default: return NONE;
            }
        }

        /** A tap: the top-most marker under the point gets the click (default: the camera centres on it), else the map. */
        void tap(float sx, float sy) {
            for (int k = markers.size() - 1; k >= 0; k--) {
                MarkerState m = markers.get(k);
                if (!m.visible || !m.hit(sx, sy)) continue;
                boolean[] consumed = new boolean[1];
                call(() -> { if (markerClick != null) consumed[0] = markerClick.zza(m.delegate); });
                if (!consumed[0]) animate(s -> s.at(m.position, s.zoom), 300, null);
                return;
            }
            LatLng at = fromScreen(sx, sy);
            call(() -> { if (mapClick != null) mapClick.onMapClick(at); });
        }
    }

    /** One marker's state behind the served Marker class. */
    static final class MarkerState {
        final MapState map;
        final String id;
        final com.google.android.gms.internal.maps.zzt delegate;
        LatLng position;
        Object icon;
        IObjectWrapper tag;
        float anchorU, anchorV, alpha, zIndex, rotation;
        boolean visible, removed;
        String title, snippet;

        MarkerState(MapState map, String id, MarkerOptions o) {
            this.map = map;
            this.id = id;
            position = o.getPosition();
            icon = o.getIcon() == null ? null : ObjectWrapper.unwrap(o.getIcon().zzb());
            anchorU = o.getAnchorU();
            anchorV = o.getAnchorV();
            alpha = o.getAlpha();
            zIndex = o.getZIndex();
            rotation = o.getRotation();
            visible = o.isVisible();
            title = o.getTitle();
            snippet = o.getSnippet();
            delegate = proxy(com.google.android.gms.internal.maps.zzt.class, this::onMarker);
        }

        Object onMarker(String n, Object[] a) {
            switch (n) {
                case "remove": removed = true; map.markers.remove(this); map.surface.invalidate(); return null;
                case "getId": return id;
                case "setPosition": position = (LatLng) a[0]; map.surface.invalidate(); return null;
                case "getPosition": return position;
                case "setTitle": title = (String) a[0]; return null;
                case "getTitle": return title;
                case "setSnippet": snippet = (String) a[0]; return null;
                case "getSnippet": return snippet;
                case "setVisible": visible = (Boolean) a[0]; map.surface.invalidate(); return null;
                case "isVisible": return visible;
                case "zzj": return a.length == 1 ? (Object) (a[0] == delegate) : (Object) id.hashCode();
                case "zzg": icon = a[0] == null ? null : ObjectWrapper.unwrap((IObjectWrapper) a[0]); map.surface.invalidate(); return null;
                case "setAnchor": anchorU = (Float) a[0]; anchorV = (Float) a[1]; return null;
                case "setRotation": rotation = (Float) a[0]; return null;
                case "getRotation": return rotation;
                case "setAlpha": alpha = (Float) a[0]; return null;
                case "getAlpha": return alpha;
                case "setZIndex": zIndex = (Float) a[0]; return null;
                case "getZIndex": return zIndex;
                case "zze": tag = (IObjectWrapper) a[0]; return null;
                case "zzk": return tag;
                default: return NONE;
            }
        }

        /** The icon as drawn: a bitmap, a drawable resource or an asset; anything else is the default pin. */
        Bitmap bitmap() {
            if (icon instanceof Bitmap) return (Bitmap) icon;
            if (icon instanceof Integer) return BitmapFactory.decodeResource(map.context.getResources(), (Integer) icon);
            return null;
        }

        int[] size() {
            Bitmap b = bitmap();
            float d = map.context.getResources().getDisplayMetrics().density;
            return b == null ? new int[]{(int) (20 * d), (int) (32 * d)} : new int[]{b.getWidth(), b.getHeight()};
        }

        boolean hit(float sx, float sy) {
            Point p = map.toScreen(position);
            int[] s = size();
            float left = p.x - anchorU * s[0], top = p.y - anchorV * s[1];
            return sx >= left && sx <= left + s[0] && sy >= top && sy <= top + s[1];
        }
    }

    /** The view MapView shows: the markers drawn at their projected places; drags pan, taps hit markers. */
    public static final class Surface extends View {
        private final MapState state;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        Surface(Context context, MapState state) {
            super(context);
            this.state = state;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(state.mapType == GoogleMap.MAP_TYPE_SATELLITE || state.mapType == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(52, 70, 48) : Color.rgb(236, 232, 222));
            for (MarkerState m : new ArrayList<>(state.markers)) {
                if (!m.visible) continue;
                Point p = state.toScreen(m.position);
                int[] s = m.size();
                float left = p.x - m.anchorU * s[0], top = p.y - m.anchorV * s[1];
                paint.setAlpha((int) (255 * m.alpha));
                Bitmap b = m.bitmap();
                if (b != null) canvas.drawBitmap(b, left, top, paint);
                else { paint.setColor(Color.rgb(219, 68, 55)); canvas.drawOval(left, top, left + s[0], top + s[1], paint); }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragging = true;
                        state.cancelAnimation();
                        MapState.call(() -> { if (state.moveStarted != null) state.moveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE); });
                    }
                    if (dragging) {
                        LatLng t = state.fromScreen(getWidth() / 2f - (e.getX() - lastX), getHeight() / 2f - (e.getY() - lastY));
                        state.target = state.at(t, state.zoom).target;
                        invalidate();
                        MapState.call(() -> { if (state.move != null) state.move.onCameraMove(); });
                        lastX = e.getX();
                        lastY = e.getY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) state.idle();
                    else { performClick(); state.tap(e.getX(), e.getY()); }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean performClick() { return super.performClick(); }

        /** What the map shows now, top-most last: each visible marker's position and tag (for tests and tools). */
        public List<Object[]> shownMarkers() {
            List<Object[]> out = new ArrayList<>();
            for (MarkerState m : state.markers) if (m.visible) out.add(new Object[]{m.position, m.tag == null ? null : ObjectWrapper.unwrap(m.tag), m.bitmap()});
            return out;
        }
    }
}
