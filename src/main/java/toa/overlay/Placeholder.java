package toa.overlay;

public class Placeholder {
}
