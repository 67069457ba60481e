/*
 * Builds one ViewGroupProcessor and a RootViewProcessor that wraps it, so walks started at the
 * root processor descend through that shared group processor.
 */
package com.iab.omid.library.bytedance2.processor;

public class ProcessorFactory
{
    public final com.iab.omid.library.bytedance2.processor.ViewGroupProcessor viewGroupProcessor = new com.iab.omid.library.bytedance2.processor.ViewGroupProcessor();

    /**
     * Field initializers run in declaration order, so this one has to come after
     * viewGroupProcessor or it would receive null.
     */
    public final com.iab.omid.library.bytedance2.processor.RootViewProcessor rootViewProcessor = new com.iab.omid.library.bytedance2.processor.RootViewProcessor(viewGroupProcessor);

    public ViewProcessor getRootViewProcessor()
    {
        return rootViewProcessor;
    }

    public ViewProcessor getViewGroupProcessor()
    {
        return viewGroupProcessor;
    }
}
