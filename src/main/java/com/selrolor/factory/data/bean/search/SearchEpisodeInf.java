package com.selrolor.factory.data.bean.search;

/**
 * One page of episode search results, in the same shape as the story results.
 */
public class SearchEpisodeInf extends SearchInf {
}
