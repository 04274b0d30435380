/*
 * Adds an endpoint name and endpoint type to the shared invocation record. The Builder constructor
 * takes both, together with the package and service names it passes to the superclass builder, so
 * all four are given at construction, though any of them may be null.
 */
package io.toro.martini.monitor;

/**
 * An invocation made by an endpoint.
 */
public class EndpointInvokeDocument extends InvokeDocument {

  private final String endpointName;
  private final String endpointType;

  protected EndpointInvokeDocument(Builder builder) {
    super(builder);
    this.endpointName = builder.endpointName;
    this.endpointType = builder.endpointType;
  }

  public String getEndpointName() {
    return endpointName;
  }

  public String getEndpointType() {
    return endpointType;
  }

  public static class Builder extends InvokeDocument.Builder {

    private String endpointName;
    private String endpointType;

    public Builder(String packageName, String serviceName, String endpointName,
        String endpointType) {
      super(packageName, serviceName);
      this.endpointName = endpointName;
      this.endpointType = endpointType;
    }

    /**
     * The superclass constructor runs first and copies every shared field from this same builder,
     * then the endpoint fields are copied.
     */
    @Override
    public EndpointInvokeDocument build() {
      return new EndpointInvokeDocument(this);
    }

  }

}
