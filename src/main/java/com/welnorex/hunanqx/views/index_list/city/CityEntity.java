package com.welnorex.hunanqx.views.index_list.city;

import com.welnorex.hunanqx.views.index_list.IndexableEntity;

/**
 * A city of the A–Z list, indexed by its name.
 */
public class CityEntity implements IndexableEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }
}
