// Stand-in for the Baidu search SDK's route planner. A driving search answers through the listener on
// the main thread with one route: straight legs from the start through each pass-by node to the end,
// each leg cut into steps of at most 15 km with 5 way points each (entrance to exit), instructions
// such as "从起点出发，向东北行驶12.3公里", and a time at 60 km/h. Other route kinds are not planned.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RoutePlanSearch {
    private static final double STEP_KM = 15;
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.from.location == null
                || option.to == null || option.to.location == null) {
            return false;
        }
        final List<LatLng> nodes = new ArrayList<>();
        nodes.add(option.from.location);
        for (PlanNode n : option.passBy) {
            if (n != null && n.location != null) {
                nodes.add(n.location);
            }
        }
        nodes.add(option.to.location);
        // The SDK plans along real roads through Baidu's online service, while here every leg is a
        // straight line, so distances are great-circle lengths and traffic plays no part.
        main.post(new Runnable() {
            @Override
            public void run() {
                DrivingRouteResult result = new DrivingRouteResult();
                result.routeLines = Collections.singletonList(plan(nodes));
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    private static DrivingRouteLine plan(List<LatLng> nodes) {
        DrivingRouteLine line = new DrivingRouteLine();
        line.starting = new RouteNode(nodes.get(0), "起点");
        line.terminal = new RouteNode(nodes.get(nodes.size() - 1), "终点");
        for (int leg = 0; leg + 1 < nodes.size(); leg++) {
            LatLng a = nodes.get(leg), b = nodes.get(leg + 1);
            double km = km(a, b);
            int n = Math.max(1, (int) Math.ceil(km / STEP_KM));
            int heading = (int) Math.round((Math.toDegrees(Math.atan2((b.longitude - a.longitude)
                    * Math.cos(Math.toRadians(a.latitude)), b.latitude - a.latitude)) + 360) % 360);
            String go = String.format(Locale.CHINA, "向%s行驶%.1f公里", HEADINGS[(heading + 22) / 45 % 8], km / n);
            for (int j = 0; j < n; j++) {
                DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
                for (int k = 0; k <= 4; k++) {
                    step.wayPoints.add(lerp(a, b, (j + k / 4.0) / n));
                }
                step.entrance = new RouteNode(step.wayPoints.get(0), null);
                step.exit = new RouteNode(step.wayPoints.get(4), null);
                step.distance = (int) Math.round(km * 1000 / n);
                step.direction = heading;
                step.entranceInstructions = j > 0 ? "继续" + go : (leg == 0 ? "从起点出发，" : "从途经点出发，") + go;
                if (j == n - 1) {
                    step.exitInstructions = leg + 2 == nodes.size() ? "到达终点" : "到达途经点";
                }
                line.steps.add(step);
                line.distance += step.distance;
            }
        }
        line.duration = (int) Math.round(line.distance / (60000 / 3600.0));
        return line;
    }

    private static LatLng lerp(LatLng a, LatLng b, double t) {
        return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
    }

    private static double km(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
