package com.brideto.model;

/**
 * One suggested search term of SearchSuggestions. Nothing reads its fields.
 */
public class SearchTerm {
}
