package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class SearchSourceData implements Serializable {



}
// OTHERS: variable albums; variable resources; variable resourcesKey
