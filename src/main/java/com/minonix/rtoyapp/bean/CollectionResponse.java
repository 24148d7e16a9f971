package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CollectionResponse implements Serializable {



}
