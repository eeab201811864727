package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the Baidu map SDK's MapView (a renderer), written for this project's callers:
 * a view that keeps its BaiduMap and draws each marker, image and title, at its place around the
 * map status centre on a plain background.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEAE6DC);
        MapStatus status = map.getMapStatus();
        // pixels per degree at this zoom, 256-pixel tiles without projection
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (OverlayOptions options : map.overlays) {
            if (!(options instanceof MarkerOptions)) continue;
            MarkerOptions marker = (MarkerOptions) options;
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;
            if (status.target != null) {
                x += (marker.position.longitude - status.target.longitude) * scale;
                y -= (marker.position.latitude - status.target.latitude) * scale;
            }
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getResources());
            paint.setColor(0xFFE53935);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
            }
            if (marker.title != null) {
                paint.setColor(0xFF333333);
                canvas.drawText(marker.title, x, y + paint.getTextSize() * 1.5f, paint);
            }
        }
    }
}
