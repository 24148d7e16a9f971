package com.minonix.rtoyapp.utils.reservoir;


public class Reservoir {
}
