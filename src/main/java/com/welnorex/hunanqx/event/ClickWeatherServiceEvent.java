/*
 * Carries one int resources id, given at construction and replaceable through its setter, for
 * whoever receives the event.
 */
package com.welnorex.hunanqx.event;

public class ClickWeatherServiceEvent {

    int resourcesId;

    public ClickWeatherServiceEvent(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }
}
