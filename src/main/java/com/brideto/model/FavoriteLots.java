/*
 * Holds lot identifiers and a page context. The list is final, starts empty and is returned live,
 * while pageContext has no setter in this class.
 */
package com.brideto.model;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLots
{
    private PageContext pageContext;
    private final List<Integer> lotIds = new ArrayList<>();

    public List<Integer> getLotIds()
    {
        return this.lotIds;
    }

    public PageContext getPageContext()
    {
        return this.pageContext;
    }
}
