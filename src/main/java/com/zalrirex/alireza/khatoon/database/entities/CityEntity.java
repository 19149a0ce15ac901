package com.zalrirex.alireza.khatoon.database.entities;

/**
 * A country, state or city; a state's parent is its country and a city's parent its state.
 */
public class CityEntity {
    private final int sid;
    private final int parentId;
    private final String name;

    public CityEntity(int sid, int parentId, String name) {
        this.sid = sid;
        this.parentId = parentId;
        this.name = name;
    }

    public int getSid() {
        return sid;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
