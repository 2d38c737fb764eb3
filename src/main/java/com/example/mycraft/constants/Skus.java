package com.example.mycraft.constants;

public class Skus {
    public static final String PREMIUM = "premium";
}
