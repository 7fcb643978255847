package app.quiz

import fr.calrinex.eleve.GraphSpec

/** Where x falls across a plot [width] wide that starts [pad] from the left edge. */
fun graphX(pad: Float, graph: GraphSpec, width: Float, x: Double): Float =
    pad + ((x - graph.xmin) / (graph.xmax - graph.xmin) * width).toFloat()

/** Where y falls down a plot [height] high that starts [pad] from the top edge; y grows upwards. */
fun graphY(pad: Float, graph: GraphSpec, height: Float, y: Double): Float =
    pad + ((graph.ymax - y) / (graph.ymax - graph.ymin) * height).toFloat()
