package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CheckUpdateModule implements Serializable {



}
