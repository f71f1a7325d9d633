package bbs.cehome.activity
