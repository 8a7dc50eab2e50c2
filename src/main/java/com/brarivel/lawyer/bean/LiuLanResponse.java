package com.brarivel.lawyer.bean;

import java.util.List;

/**
 * Holds the two browse-history lists, one for contracts and one for articles.
 */
public class LiuLanResponse {
    public List<LiuLanContractResponse> contract;
    public List<LiuLanZiXunResponse> article;
}
