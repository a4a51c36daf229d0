// Stand-in for the Baidu search SDK's driving route: its ends, length, time and steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine {
    public static class DrivingStep {
        RouteNode entrance, exit;
        String entranceInstructions = "", exitInstructions = "";
        List<LatLng> wayPoints = new ArrayList<>();
        int distance, direction;

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public String getEntranceInstructions() {
            return entranceInstructions;
        }

        public String getExitInstructions() {
            return exitInstructions;
        }

        /** Points along the step, from its entrance to its exit. */
        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        /** Length in metres. */
        public int getDistance() {
            return distance;
        }

        /** Heading in degrees clockwise from north. */
        public int getDirection() {
            return direction;
        }
    }

    RouteNode starting, terminal;
    List<DrivingStep> steps = new ArrayList<>();
    int distance, duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Driving time in seconds. */
    public int getDuration() {
        return duration;
    }
}
