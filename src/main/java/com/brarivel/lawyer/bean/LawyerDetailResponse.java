package com.brarivel.lawyer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups a lawyer's profile with that lawyer's articles and case list from one response.
 */
public class LawyerDetailResponse {
    public LawyerResponse info;
    public List<LawArticleResponse> article;
    /**
     * case is a Java keyword, so Gson maps the JSON key "case" onto caseList.
     */
    @SerializedName("case")
    public List<ClassicCaseResponse> caseList;
}
