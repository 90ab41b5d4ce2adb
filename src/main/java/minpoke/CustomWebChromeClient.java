package minpoke;

/** The managed side of garronia.CustomWebChromeClient. */
public class CustomWebChromeClient
{
}
