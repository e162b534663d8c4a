package it.zenviro.transformer.box;

public class BoxObject {
}
