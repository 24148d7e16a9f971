package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class JuanReqData implements Serializable {



}
// OTHERS: method toMap()
