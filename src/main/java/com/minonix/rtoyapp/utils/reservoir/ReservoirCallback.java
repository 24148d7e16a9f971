package com.minonix.rtoyapp.utils.reservoir;


public class ReservoirCallback<T> {
}
