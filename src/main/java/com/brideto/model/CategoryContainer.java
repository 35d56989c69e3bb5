/*
 * Pairs one category with its list of subcategories. Both are modelled as Subcategory instances.
 */
package com.brideto.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryContainer
{
    private Subcategory category;
    /**
     * Starts as an empty list, so the getter returns null only if setSubCategories was given null.
     */
    private List<Subcategory> subCategories = new ArrayList<Subcategory>();

    public void setCategory(Subcategory category)
    {
        this.category = category;
    }

    public Subcategory getCategory()
    {
        return category;
    }

    public void setSubCategories(List<Subcategory> subCategories)
    {
        this.subCategories = subCategories;
    }

    public List<Subcategory> getSubCategories()
    {
        return subCategories;
    }
}
