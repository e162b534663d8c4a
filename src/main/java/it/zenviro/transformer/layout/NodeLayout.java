package it.zenviro.transformer.layout;

public class NodeLayout<T> {
}
