package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class SearchSourceData implements Serializable {


}
