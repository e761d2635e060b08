package com.raldenix.models.recycler_model;

/**
 * A row of BaseRecyclerAdapter: getType picks its layout, the others fill it.
 */
public abstract class BaseRecyclerModel {
    public abstract int getType();

    public abstract String getTitle();

    /**
     * The adapter loads getI_path() + getImage(), joined with no separator.
     */
    public abstract String getI_path();

    public abstract String getImage();
}
