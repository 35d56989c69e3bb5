package com.brideto.model;

/**
 * One suggested top category of SearchSuggestions. Nothing reads its fields.
 */
public class SuggestedTopCategory {
}
